/*
 * Holds one signed-in account's user name, user id and session id, plus an int id, as a
 * Serializable bean that the user table stores through InstagramUserDao. encrypt() and decrypt()
 * overwrite userId and sessinId with the results of Crypto, and nothing records which form the
 * fields hold at a given moment. Callers must therefore track that state themselves: calling
 * encrypt() twice feeds already-encrypted values back into Crypto.encrypt.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;

import app.download.Crypto;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@Keep
public final class InstagramUser implements Serializable {
    /**
     * Stays 0 until set; the user table declares id as its autoincrement primary key.
     */
    private int id;
    private String userName;
    private String userId;
    private String sessinId;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getSessinId() {
        return this.sessinId;
    }

    public final void setSessinId(String sessinId) {
        this.sessinId = sessinId;
    }

    // Encrypts the user id and session id in place.
    public final void encrypt() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.userId = Crypto.encrypt(this.userId);
        this.sessinId = Crypto.encrypt(this.sessinId);
    }

    // Decrypts the user id and session id in place.
    public final void decrypt() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.userId = Crypto.decrypt(this.userId);
        this.sessinId = Crypto.decrypt(this.sessinId);
    }

    @Override
    public String toString() {
        // Prints sessinId under the label tokenId, in whatever form the object currently holds,
        // encrypted or plain; the same goes for userId.
        return new StringBuilder().append("username = ").append(this.userName).append(" userId = ").append(this.userId).append(" tokenId  = ").append(this.sessinId).toString();
    }
}
