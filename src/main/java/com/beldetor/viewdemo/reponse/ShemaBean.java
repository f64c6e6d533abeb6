/*
 * A single public field with a getter and no setter.
 */
package com.beldetor.viewdemo.reponse;

/**
 * One deep link (scheme URI) a website shortcut tries to open its app with.
 */
public class ShemaBean {
    public String shema;

    public String getShema() {
        return shema;
    }
}
