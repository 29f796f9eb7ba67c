/*
 * Reads the current battery snapshot through the Activity stored by the constructor and encodes it
 * as a pipe-separated string.
 */
package com.solderel.ryzhg.util;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class PhonePower  {
    private Activity activity;

    public PhonePower(Activity activity){
        this.activity = activity;
    }

    /**
     * 返回电池状态值 格式为 电量（int）|最大值（int）|充电状态（int）
     * 示例返回 50|100|1
     * 如果充电状态返回值为2 则电量返回-1000，和别的状态区分
     * **/
    public String getBatteryState(){
        String stateValue = "";

        // 接收者为 null 时只取回粘性广播中的当前电池状态
        Intent intent = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int nowPower = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int maxPower = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        int chargeStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

        // If the level or scale is missing or zero, the result stays the empty string. For
        // example, level 50 with scale 200 gives 25|200|status.
        if(nowPower > 0 && maxPower >0)
        {
            int value = nowPower * 100 / maxPower;
            if(chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING){
                value = -1000;
            }
            stateValue = ""+value +"|"+maxPower+"|"+chargeStatus;
        }

        return stateValue;
    }

}
