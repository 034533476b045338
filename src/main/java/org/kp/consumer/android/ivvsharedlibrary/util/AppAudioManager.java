/*
 * start saves the phone's audio mode, speaker and microphone settings, switches to communication
 * mode and listens for headset and Bluetooth voice-link broadcasts; stop restores what start
 * saved. Each broadcast, user choice or Bluetooth start reruns updateAudioDeviceState. That method
 * rebuilds the device set from the current outputs and picks a device. It switches speaker and
 * Bluetooth routing only when the pick changes, and calls the listener when either the pick or the
 * set changed. The running flag makes repeated start or stop calls do nothing until the other one
 * runs.
 */
package org.kp.consumer.android.ivvsharedlibrary.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Routes the visit's audio: keeps the list of output devices that are present (speaker phone and
 * earpiece always, wired headset and Bluetooth when connected), selects one (the user's choice when
 * it is present, else Bluetooth, wired headset, then speaker phone) and tells the listener whenever
 * the selection or the list changes.
 */
public class AppAudioManager {

    /**
     * NONE is never put in the device set; it only marks that nothing is selected yet or that the
     * user has made no choice.
     */
    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioDeviceListener {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    private AudioDeviceListener listener;
    /**
     * Starts at NONE, so the first update always counts as a change and applies routing.
     */
    private AudioDevice selectedAudioDevice = AudioDevice.NONE;
    /**
     * Kept across device changes and across stop, so the choice applies again whenever that device
     * returns.
     */
    private AudioDevice userSelectedAudioDevice = AudioDevice.NONE;
    /**
     * Replaced, never edited, by each update; getAudiDevices hands out copies.
     */
    private Set<AudioDevice> audioDevices = new LinkedHashSet<>();
    /**
     * Filled by start and written back by stop; it holds MODE_INVALID only until the first start.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphoneOn;
    private boolean savedMicrophoneMute;
    private boolean running;

    /**
     * Any headset-plug or voice-link state broadcast triggers a full recount; the intent's extras
     * are not read.
     */
    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAudioDeviceState();
        }
    };

    private AppAudioManager(Context context) {
        // The application context is kept, so holding it keeps no activity alive while the
        // receiver is registered.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppAudioManager create(Context context) {
        return new AppAudioManager(context);
    }

    public void start(AudioDeviceListener audioDeviceListener) {
        // A second start before stop is ignored, which keeps the first listener and the settings
        // saved first instead of saving the mode start itself set.
        if (running) {
            return;
        }
        running = true;
        listener = audioDeviceListener;
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        savedMicrophoneMute = audioManager.isMicrophoneMute();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setMicrophoneMute(false);
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        context.registerReceiver(deviceReceiver, filter);
        // The first update moves the selection off NONE, so it routes the audio and tells the
        // listener at once.
        updateAudioDeviceState();
    }

    public void stop() {
        // Without a prior start there is no receiver to unregister, and unregisterReceiver would
        // throw.
        if (!running) {
            return;
        }
        running = false;
        context.unregisterReceiver(deviceReceiver);
        // Bluetooth is turned off before the speaker, microphone and mode saved by start are put
        // back.
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMicrophoneMute(savedMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        listener = null;
        // Reset to NONE so the next start's first update routes the audio and notifies again.
        selectedAudioDevice = AudioDevice.NONE;
    }

    /** Starts the Bluetooth headset's voice link so Bluetooth can be selected. */
    public void startBluetooth() {
        // Besides this immediate update, the registered receiver reruns it when the voice link's
        // state broadcast arrives.
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        updateAudioDeviceState();
    }

    public void changeUserSelectedAudioDevice(AudioDevice device) {
        // The choice applies only while that device is present; otherwise the automatic order
        // decides, and the choice waits until the device returns.
        userSelectedAudioDevice = device;
        updateAudioDeviceState();
    }

    /**
     * Mutes the microphone and the voice-call stream together; unMuteAll undoes both.
     */
    public void muteAll() {
        audioManager.setMicrophoneMute(true);
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_MUTE, 0);
    }

    public void unMuteAll() {
        audioManager.setMicrophoneMute(false);
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_UNMUTE, 0);
    }

    public AudioDevice getCurrentAudioDevice() {
        return selectedAudioDevice;
    }

    /**
     * A copy, so callers can't change the set that the next update compares against.
     */
    public Set<AudioDevice> getAudiDevices() {
        return new LinkedHashSet<>(audioDevices);
    }

    private void updateAudioDeviceState() {
        Set<AudioDevice> devices = new LinkedHashSet<>();
        boolean wired = false;
        boolean bluetooth = false;
        // Only outputs are scanned; wired headsets, wired headphones and USB headsets all count as
        // one wired device.
        for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = info.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                wired = true;
            } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                bluetooth = true;
            }
        }
        if (bluetooth) {
            devices.add(AudioDevice.BLUETOOTH);
        }
        // A wired device replaces the earpiece in the set; the speaker phone is always offered.
        if (wired) {
            devices.add(AudioDevice.WIRED_HEADSET);
        } else {
            devices.add(AudioDevice.EARPIECE);
        }
        devices.add(AudioDevice.SPEAKER_PHONE);

        // Example: with Bluetooth and headphones connected and SPEAKER_PHONE as the user's choice,
        // the set is BLUETOOTH, WIRED_HEADSET, SPEAKER_PHONE and the speaker phone stays selected;
        // with no choice, Bluetooth wins. EARPIECE is selected only by the user's choice.
        AudioDevice selected;
        if (devices.contains(userSelectedAudioDevice)) {
            selected = userSelectedAudioDevice;
        } else if (bluetooth) {
            selected = AudioDevice.BLUETOOTH;
        } else if (wired) {
            selected = AudioDevice.WIRED_HEADSET;
        } else {
            selected = AudioDevice.SPEAKER_PHONE;
        }
        // Computed before audioDevices is replaced, so a new set alone still reaches the listener
        // when the pick stays the same.
        boolean changed = selected != selectedAudioDevice || !devices.equals(audioDevices);
        audioDevices = devices;
        // Routing is set only when the pick changes; a change to the set alone leaves the speaker
        // and Bluetooth flags as they were.
        if (selected != selectedAudioDevice) {
            selectedAudioDevice = selected;
            audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
            audioManager.setBluetoothScoOn(selected == AudioDevice.BLUETOOTH);
        }
        // listener is null after stop, so a later startBluetooth or user choice can still change
        // the routing without anyone being told.
        if (changed && listener != null) {
            listener.onAudioDeviceChanged(selectedAudioDevice, getAudiDevices());
        }
    }
}
