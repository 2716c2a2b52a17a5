/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.evbevio.yundanche.main.model;

public class NewMessageEvent {
}
