/*
 * Registers a push service by subclassing the push library's common service.
 */
package com.quavatec.android.client.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {}
