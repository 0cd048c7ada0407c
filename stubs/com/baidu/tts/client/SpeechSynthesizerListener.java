// Stand-in for the Baidu TTS SDK's SpeechSynthesizerListener, cut to the "speech finished" report.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechFinish(String utteranceId);
}
