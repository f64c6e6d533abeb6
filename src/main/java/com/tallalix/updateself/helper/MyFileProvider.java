/*
 * Subclasses FileProvider without adding or overriding anything, so it keeps all inherited
 * behavior.
 */
package com.tallalix.updateself.helper;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
