package unnamed;

import android.net.Uri;

/**
 * The uri resolves only while its authority names the app's FileProvider.
 */
public class FallbackUris {
    // Where the camera writes when storage is not mounted: the provider's "files" path, so the
    // uri leads to getFilesDir()/temp_photo.jpg, the file that onCreate then chose.
    public static final Uri defaultUri = Uri.parse(
            "content://com.renritia.photoeditor.frame.FirePhotoEditor.my.package.name.provider/files/temp_photo.jpg");
}
