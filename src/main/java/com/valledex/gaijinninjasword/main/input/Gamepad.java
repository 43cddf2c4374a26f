/*
 * Holds one shared direction pad and four shared buttons as static fields, built when the class
 * first loads; GameButton decodes through App.getContext(), so that context must exist by then.
 */
package com.valledex.gaijinninjasword.main.input;

import com.valledex.gaijinninjasword.R;

public class Gamepad
{
    public static DPad dpad = new DPad();

    public static GameButton btnY = new GameButton(R.drawable.y_btn);
    public static GameButton btnX = new GameButton(R.drawable.x_btn);
    public static GameButton btnA = new GameButton(R.drawable.a_btn);
    public static GameButton btnB = new GameButton(R.drawable.b_btn);
}
