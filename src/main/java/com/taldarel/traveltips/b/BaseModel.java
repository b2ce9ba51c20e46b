/*
 * Empty supertype shared by the App, Article, Image and ImageCategory models.
 */
package com.taldarel.traveltips.b;

public class BaseModel {
}
