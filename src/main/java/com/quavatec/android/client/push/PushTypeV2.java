package com.quavatec.android.client.push;

public enum PushTypeV2 {

    //锁相关
    LOCK_UNLOCKED(1),
    LOCK_RESETED(2),
    LOCK_LOW_BATTERY(3),
    LOCK_BE_MANAGER(6),
    //钥匙 keyRecord
    KEY_RECEIVED(21),//21= 获得钥匙
    KEY_RECEIVED_CONFIRM(22),//22=钥匙添加回调
    KEY_FREEZED(23),//23= 钥匙被冻结
    KEY_FREEZED_CONFIRM(24),//24= 冻结钥匙回调
    KEY_UNFREEZED(25),//25= 钥匙被解冻
    KEY_UNFREEZED_CONFIRM(26),//26= 解冻钥匙回调
    KEY_DELETED(27),//27= 钥匙被删除
    KEY_DELETED_CONFIRM(28),//28= 键删除回调
    KEY_AUTHORIZED(29),//29= 钥匙授权
    KEY_AUTHORIZED_CONFIRM(30),//30= 授权钥匙回调
    KEY_AUTHORIZATION_CANCELED(31),//31= 钥匙授权被取消
    KEY_AUTHORIZATION_CANCELED_CONFIRM(32),//32= 取消钥匙授权回调
    KEY_PERIOD_CHANGED(33),//33= 钥匙使用期限更改
    KEY_PERIOD_CHANGED_CONFIRM(34),//34= 更改密钥时段回调
    KEY_RESETED(35),//35= 钥匙重置
    ACCOUNT_LOGINED_ON_OTHER_PHONE(61),//异地登陆
    GUEST_ACCOUNT_LOGINED_ON_NEW_DEVICE(62),//访客新设备登陆
    RENT_COLLECT_ALERT(81),//租赁合约到期
    PAY_ALIPAY(91),//支付宝支付
    SYSTEM_MESSAGE(100);//系统推送

    PushTypeV2(int type) {

        this.type = type;
    }

    private int type;

    public int getType(){
        return this.type ;
    }
}
