/*
 * Copies the TTS text model and one speech model from the app assets into the TTS cache directory
 * and exposes the copied file paths to Synthesizer. The constructor resolves the asset manager and
 * the target directory, then loadVoiceModels picks the speech file for the voice type and copies
 * both files. A static map decides whether each copy overwrites an existing file.
 */
package app.speech;

import android.content.Context;
import android.content.res.AssetManager;

import com.soltatro.library.date.CacheDirs;

import java.io.IOException;
import java.util.HashMap;

public class VoiceModelLoader {

    private String speechModelPath;
    private String textModelPath;
    private AssetManager assets;
    private String basePath;

    /**
     * 音色类型
     */
    public static final String voiceTypeMale = "";
    public static final String voiceTypeFemale = "";
    public static final String voiceTypeEmotion = "";
    public static final String voiceTypeDefault = "";

    /**
     * Keyed by asset file name; copyAssetFile overwrites unless the entry is true.
     */
    private static HashMap<String, Boolean> modelCache = new HashMap<>();

    public VoiceModelLoader(Context context, String voiceType) throws IOException {
        Context appContext = context.getApplicationContext();
        this.assets = appContext.getApplicationContext().getAssets();
        // The base path must be set before loading, because copyAssetFile builds each target as
        // basePath plus "/" plus the file name.
        this.basePath = CacheDirs.getTtsModelDir(appContext);
        loadVoiceModels(voiceType);
    }

    public String getSpeechModelPath() {
        return speechModelPath;
    }

    public String getTextModelPath() {
        return textModelPath;
    }

    /**
     * 复制声音模型
     *
     * @param assetFilename 源文件
     * @return 复制后的目标文件
     */
    private String copyAssetFile(String assetFilename) throws IOException {
        String priPath = basePath + "/" + assetFilename;
        boolean overwrite = false;
        Boolean flag = modelCache.get(assetFilename);
        // A missing or false entry forces overwrite, so a file is left in place only when its
        // entry is true.
        if (null == flag || !flag) {
            overwrite = true;
        }
        CacheDirs.copyAsset(assets, assetFilename, priPath, overwrite);
        return priPath;
    }

    public void loadVoiceModels(String voiceType) throws IOException {
        String speechFile;
        // The voice type must equal one of the four constants; otherwise a RuntimeException is
        // thrown before any file is copied.
        if (VoiceModelLoader.voiceTypeFemale.equals(voiceType)) {
            speechFile = "";
        } else if (VoiceModelLoader.voiceTypeMale.equals(voiceType)) {
            speechFile = "";
        } else if (VoiceModelLoader.voiceTypeEmotion.equals(voiceType)) {
            speechFile = "";
        } else if (VoiceModelLoader.voiceTypeDefault.equals(voiceType)) {
            speechFile = "";
        } else {
            throw new RuntimeException("voice type is not in list");// 加载不到的音色
        }
        // The text model is the same for every voice type and is copied first, so if the speech
        // model copy throws, textModelPath is already set while speechModelPath is not.
        textModelPath = copyAssetFile("bd_etts_text.dat");
        speechModelPath = copyAssetFile(speechFile);
    }
}
