/*
 * Receives a video duration and registers the saved file in the external video MediaStore
 * collection, writing the duration and the absolute path into the supplied ContentValues before
 * inserting them.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveVideoToMediaStore extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ContentValues values;
    public final File file;
    public final ContentResolver resolver;

    @Override
    public Unit invoke(final Long n) {
        // values refers to the caller's ContentValues object, so these puts also change it for the
        // caller.
        this.values.put("duration", n);
        this.values.put("_data", this.file.getAbsolutePath());
        this.resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.values);
        return Unit.INSTANCE;
    }

    public SaveVideoToMediaStore(ContentValues values, File file, LinkParseResult result, ContentResolver resolver,
            LinkParseResult secondResult) {
        super(1);
        this.values = values;
        this.file = file;
        this.resolver = resolver;
    }
}
