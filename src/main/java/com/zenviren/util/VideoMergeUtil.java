/*
 * Declares an empty class with no fields or methods.
 */
package com.zenviren.util;

public class VideoMergeUtil
{
}
