// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (speech engine and audio device can't run here): it accepts
// the set-up and reports each speak as finished through its listener, without sound.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "spd_volume";
    public static final String PARAM_SPEED = "spd_speed";
    public static final String PARAM_PITCH = "spd_pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "mix_default";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";

    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private int utterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public synchronized int speak(String text) {
        String id = String.valueOf(utterance++);
        SpeechSynthesizerListener target = listener;
        if (target != null) {
            // Reports the utterance as finished on the main thread right after the call, with no
            // synthesis or sound; the real SDK speaks the text first and reports the finish only
            // when playback ends.
            new Handler(Looper.getMainLooper()).post(() -> target.onSpeechFinish(id));
        }
        return 0;
    }

    public int stop() {
        return 0;
    }

    public int release() {
        listener = null;
        return 0;
    }
}
