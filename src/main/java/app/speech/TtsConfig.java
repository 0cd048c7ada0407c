/*
 * Static TTS credentials that Synthesizer reads during setup, so setConfig must run before the
 * first Synthesizer is created.
 */
package app.speech;

public class TtsConfig {

    public static String appId = "";
    public static String apiKey = "";
    public static String secretKey = "";

    public static void setConfig(String appId, String apiKey, String secretKey) {
        TtsConfig.appId = appId;
        TtsConfig.apiKey = apiKey;
        TtsConfig.secretKey = secretKey;
    }
}
