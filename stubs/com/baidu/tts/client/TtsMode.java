// Stand-in for the Baidu TTS SDK's TtsMode (the SDK is not served by any registry).
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
