package r.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Reads and writes fields tagged by an int id in a Parcel. Each field is an int size, an int id,
 * then the payload, and the size counts those 8 header bytes.
 */
public class b_2 extends a {

    public final Parcel e;
    public final int f;
    public final int g;
    public final String h;
    public final SparseIntArray d;
    public int i;
    public int j;
    public int k;

    public b_2(Parcel parcel) {
        // Covers the parcel from its current position to the end of its data, with fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new r.f.a<String, Method>(), new r.f.a<String, Method>(), new r.f.a<String, Class>());
    }

    public b_2(Parcel parcel, int startPos, int endPos, String indent, r.f.a<String, Method> readCache, r.f.a<String, Method> writeCache, r.f.a<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.d = new SparseIntArray();
        // -1 means no field is open, so a() has nothing to patch until p() runs.
        this.i = -1;
        this.j = 0;
        // -1 means no field header has been read yet.
        this.k = -1;
        this.e = parcel;
        this.f = startPos;
        this.g = endPos;
        // Scanning starts at startPos; this replaces the 0 set just above.
        this.j = startPos;
        this.h = indent;
    }

    // Writes the size of the field that is currently open into its reserved header slot
    @Override
    public void a() {
        if (this.i >= 0) {
            int offset = this.d.get(this.i);
            int pos = this.e.dataPosition();
            this.e.setDataPosition(offset);
            // Example: the header was reserved at 100 and a 4-byte int followed, so pos is 112 and
            // 12 is written.
            this.e.writeInt(pos - offset);
            // Restore the position so later writes go after the field, not over its header.
            this.e.setDataPosition(pos);
        }
    }

    @Override
    public a b() {
        // While no header has been read (j == f), the child runs to this object's end g; otherwise
        // it ends at the next field's start j. The indent grows by two spaces and the caches are
        // shared.
        return new b_2(this.e, this.e.dataPosition(), this.j == this.f ? this.g : this.j, b.e.b.a.a.k(new StringBuilder(), this.h, "  "), this.a_4, this.b_4, this.c);
    }

    @Override
    public boolean f() {
        // Any non-zero int reads as true.
        return this.e.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int length = this.e.readInt();
        // -1 marks null, as r() writes it; a length of 0 gives an empty array, not null.
        if (length < 0) {
            return null;
        } else {
            byte[] bytes = new byte[length];
            this.e.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    // Walks the field headers (size, id) until the requested id is reached or passed
    @Override
    public boolean i(int id) {
        while (true) {
            if (this.j < this.g) {
                if (this.k == id) {
                    return true;
                }
                // Ids are compared as decimal strings, so 10 sorts before 9. Once the last id read
                // sorts after the wanted one, the scan stops with false.
                if (String.valueOf(this.k).compareTo(String.valueOf(id)) > 0) {
                    break;
                }
                this.e.setDataPosition(this.j);
                int size = this.e.readInt();
                this.k = this.e.readInt();
                // The size includes the header, so j lands on the next header while the parcel
                // stays at this field's payload, ready to be read.
                this.j += size;
            } else {
                // At the end, only the last header read can match.
                return this.k != id ? false : true;
            }
        }
        return false;
    }

    @Override
    public int j() {
        return this.e.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return this.e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public String n() {
        return this.e.readString();
    }

    // Closes the previous field and writes a placeholder size plus the id for the new one
    @Override
    public void p(int id) {
        // This must run before i changes, or the slot of the new field would be patched instead of
        // the previous one. The last field keeps its 0 size until a() runs again.
        a();
        this.i = id;
        this.d.put(this.i, this.e.dataPosition());
        // a() later overwrites this 0 with the size counted from this offset.
        this.e.writeInt(0);
        this.e.writeInt(id);
    }

    @Override
    public void q(boolean value) {
        this.e.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] value) {
        if (value == null) {
            this.e.writeInt(-1);
        } else {
            this.e.writeInt(value.length);
            this.e.writeByteArray(value);
        }
    }

    @Override
    public void s(CharSequence value) {
        TextUtils.writeToParcel(value, this.e, 0);
    }

    @Override
    public void t(int value) {
        this.e.writeInt(value);
    }

    @Override
    public void u(Parcelable value) {
        this.e.writeParcelable(value, 0);
    }

    @Override
    public void v(String value) {
        this.e.writeString(value);
    }
}
