package com.evbevio.yundanche.ucenter.model;

/**
 * 用户登录过期通知
 */
public class LoginExpiredEvent {
}
