/*
 * Empty class with no members or behavior.
 */
package com.zenvitor.app.config.ylh.activities;

public class splashActivity{
}
