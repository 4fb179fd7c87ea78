/*
 * Builds asset paths and file URIs for sound files, checks whether a sound asset exists by trying
 * to open it, and decides whether the current course level matches the Thai culture bundled in the
 * app. Every method works from the Context passed in, and isTargetAppBundle also reads the level
 * from CourseCatalog and the flavor from BuildFlavor.
 */
package simply.learn.logic.helper;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import simply.learn.logic.logging.AppLog;

public class AppBundleHelper {
    final String assetBase = "file:///android_asset/";

    private String[] cultureNames =
            {"thai", "korean", "japanese", "german"};

    private String[] cultureCodes =
            {"th", "ko", "ja", "de"};
    private Context context;

    public AppBundleHelper(@NonNull Context context) {this.context = context;}

    /**
     * The result is relative to the assets root, so "hello.mp3" gives "sound/hello.mp3", which is
     * the form isAssetSoundFileExist expects.
     */
    public String getSoundPath(@NonNull String filename) {
        return String.format("sound/%s", filename);
    }

    public Uri getSoundUri(@NonNull String filename) {
        Uri soundFileUri = Uri.parse(assetBase + getSoundPath(filename));
        AppLog.log("AppBundleHelper: ", "soundFile uri: " + soundFileUri);
        return soundFileUri;
    }

    /**
     * Any IOException from opening, including a missing file, yields false; the stream is closed
     * at once because only a successful open matters.
     */
    public boolean isAssetSoundFileExist(String filePath) {
        try {
            InputStream stream = context.getAssets().open(filePath);
            stream.close();
            AppLog.log("AppBundleHelper: ", "isAssetSoundFileExist existed with path: " + filePath);
            return true;
        } catch (IOException e) {
            AppLog.log("AppBundleHelper: ", "isAssetSoundFileExist failed: " + e.toString());
            return false;
        }
    }

    public boolean isTargetAppBundle() {
        String targetCultureLongName = CourseCatalog.getLevel(context).getCultureLongName();
        String flavorLanguage = "thai";

        boolean isTargetAppBundle = Arrays.asList(cultureNames).contains(flavorLanguage);

        boolean isOwnLanguage = new BuildFlavor().isOwnFlavor();

        AppLog.log("AppBundleHelper: ", "isTargetAppBundle: " + isTargetAppBundle);
        AppLog.log("AppBundleHelper: ", "targetCultureLongName: " + targetCultureLongName);
        AppLog.log("AppBundleHelper: ", "flavorLanguage: " + flavorLanguage);
        // True only when the level's culture name is "thai", that name is listed in cultureNames,
        // and BuildFlavor reports that this is not its own flavor.
        return flavorLanguage.equals(targetCultureLongName) &&
                isTargetAppBundle &&
                !isOwnLanguage;
    }

}
