/*
 * Declares an empty public class in the JSON utilities package.
 */
package com.synonex.videoinspector.utils.json;

public class JsonParser$NumberTypeAdapter {}
