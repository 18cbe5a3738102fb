/*
 * Wraps the speech SDK's text-to-speech synthesizer. init stores the context, registers the SDK
 * utility with an app id string, then builds a synthesizer. The synthesizer uses the cloud engine
 * with a fixed voice, speed, pitch and volume, and also writes its audio to a wav file on external
 * storage. toStartVoice passes text to that synthesizer together with a listener that logs
 * completion or the error description. init must run before toStartVoice, clearVoice stops and
 * destroys the synthesizer, and onPause and onResume forward lifecycle events to FlowerCollector.
 */
package com.symevan.benefitcode.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;
import com.symevan.toolboxlibrary.LogUtils;

/**
 * 语音播报 服务
 */
public class VoiceSdkService {
    /**
     * Context given to init; it is used to create the utility and the synthesizer, and for the
     * FlowerCollector calls.
     */
    private Context mContext;
    /**
     * Assigned only in netToVoice, so toStartVoice requires init to have run first.
     */
    private SpeechSynthesizer mTts;
    // 引擎类型
    private String mEngineType = "cloud";

    /**
     * A per-object field, not a static one. getInstance on a given object creates and initialises
     * it once and then keeps returning it, and setInstance can replace it.
     */
    private VoiceSdkService instance;

    public void init(Context context) {
        mContext = context;
        initVoiceSDk();
    }

    public VoiceSdkService getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceSdkService();
            instance.init(context);
        }

        return instance;
    }

    public void setInstance(VoiceSdkService instance) {
        this.instance = instance;
    }

    /**
     * 初始化 语音 sdk 信息
     */
    private void initVoiceSDk() {
        // Registers the SDK before netToVoice creates the synthesizer, because the synthesizer is
        // built on this registration.
        SpeechUtility.createUtility(mContext, "appid=YOUR_IFLYTEK_APP_ID");

        // 初始化合成对象
        netToVoice();
    }

    /**
     * 开始 播放语音
     * @param data
     */
    public void toStartVoice(String data) {
        // 开始合成
        // 收到onCompleted 回调时，合成结束、生成合成音频
        mTts.startSpeaking(data, mSynListener);
    }

    //InitListener 合成实例化回调 监听。
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // A failure code is only logged. mTts still refers to the synthesizer object, and
            // toStartVoice will still try to use it.
            if (code != ErrorCode.SUCCESS) {
                LogUtils.showLog("VoiceSdkService","初始化失败,错误码：" + code);
            }
        }
    };

    // 合成 监听
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        @Override
        public void onCompleted(SpeechError error) {
            // A null error means the session ended normally; otherwise the SDK's plain-text error
            // description is logged under the same tag.
            if (error == null) {
                LogUtils.showLog("onCompleted","播放完成");
            } else if (error != null) {
                LogUtils.showLog("onCompleted",error.getPlainDescription(true));
            }
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        @Override
        public void onSpeakBegin() {

        }

        //暂停播放
        @Override
        public void onSpeakPaused() {

        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        //恢复播放回调接口
        @Override
        public void onSpeakResumed() {

        }

        //会话事件回调接口
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void netToVoice() {
        // Initialisation reports back asynchronously through mTtsInitListener; the parameters
        // below are set on the object straight away.
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            // mEngineType is fixed to "cloud" in its initialiser, so this branch is the one taken.
            // The local branch would set an empty voice name instead.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, "50");
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, "50");
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, "50");
        } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            // 设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放，默认为true
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        // 设置音频保存路径，如果不需要保存音频，请注释该行代码
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Every synthesis writes its audio to this one fixed path under the external storage root,
        // in the wav format set just above.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    /**
     * Does nothing if the synthesizer was never created. Otherwise it stops any speech in progress
     * before destroying the synthesizer, after which toStartVoice needs a new init.
     */
    public void clearVoice(){
        if (null != mTts) {
            if (mTts.isSpeaking()) {
                mTts.stopSpeaking();
            }
            // 退出时释放连接
            mTts.destroy();
        }
    }




    /**
     * Both lifecycle forwards use mContext, so they depend on init having stored it.
     */
    public void onPause() {
        FlowerCollector.onPause(mContext);
    }

    public void onResume() {
        FlowerCollector.onResume(mContext);
    }


}
