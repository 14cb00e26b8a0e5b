/*
 * Stand-in for jme3-android's sensor joystick (a device; jme3-android is not served). The
 * stand-in context registers no sensors, so there is nothing to pause.
 */
package com.jme3.input.android;

public class AndroidSensorJoyInput {

    public void pauseSensors() {
    }
}
