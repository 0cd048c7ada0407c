/*
 * Wraps one speech synthesizer from the Baidu TTS SDK. The constructor sets credentials from
 * TtsConfig, voice parameters and, in MIX mode, model files copied by VoiceModelLoader, then
 * starts the engine. speak, stop and release each check the synthesizer field first, so any call
 * after release does nothing. release must be the last call because it clears that field.
 */
package app.speech;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;

/**
 * 百度语言合成
 */
public class Synthesizer {
    private Context context;
    private SpeechSynthesizer speechSynthesizer;
    /**
     * The mode is fixed at MIX, so initSynthesizer always takes the model-file branch.
     */
    private TtsMode ttsMode = TtsMode.MIX;

    public Synthesizer(Context context) {
        // If setup throws, the object is still constructed, and the later null checks decide
        // whether speak, stop and release do anything.
        try {
            this.context = context;
            initSynthesizer();
        } catch (Exception e) {
        }
    }

    @SuppressLint("HandlerLeak")
    private void initSynthesizer() {
        boolean isMix = ttsMode.equals(TtsMode.MIX);
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(context);
        // Credentials are read from TtsConfig at this point, so TtsConfig.setConfig must run
        // before the first Synthesizer is built.
        speechSynthesizer.setAppId(TtsConfig.appId);
        speechSynthesizer.setApiKey(TtsConfig.apiKey, TtsConfig.secretKey);
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9"); // 设置合成的音量
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "7");
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "3");
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        speechSynthesizer.setAudioStreamType(2);
        // createModelLoader returns null when copying fails with IOException. In that case the
        // next call throws, and the constructor's catch ends setup before initTts is reached, so
        // initTts runs only after every parameter and model path has been set.
        if (isMix) {
            VoiceModelLoader loader = createModelLoader(VoiceModelLoader.voiceTypeDefault);
            speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, loader.getTextModelPath());
            speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, loader.getSpeechModelPath());
        }
        // 初始化tts
        speechSynthesizer.initTts(ttsMode);
    }

    protected VoiceModelLoader createModelLoader(String voiceType) {
        VoiceModelLoader loader = null;
        try {
            loader = new VoiceModelLoader(context, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loader;
    }

    /**
     * 播放语音
     */
    public void speak(String msg) {
        try {
            if (speechSynthesizer != null) {
                speechSynthesizer.speak(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
            // Playback is stopped before the engine is released, and the field is then cleared so
            // later speak or stop calls are skipped.
            speechSynthesizer.release();
            speechSynthesizer = null;
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
        }
    }
}
