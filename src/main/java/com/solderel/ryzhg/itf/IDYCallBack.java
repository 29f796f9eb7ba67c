/*
 * Results of the account SDK: login, logout and quit, each as a string for the game.
 */
package com.solderel.ryzhg.itf;

public interface IDYCallBack {
    void DYLoginCallBack(String UID);

    void DYLogoutCallBack(String UID);

    void DYQuitCallBack(String UID);
}
