/*
 * Empty class with no fields or methods.
 */
package com.zenvitor.app.event;

public class JPushEvent {
}
