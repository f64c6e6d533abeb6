// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): the ad network an ad came from.
package com.fenvezo.polyunion.bean;

public enum AdSource {
    FENVEZO, GDT, TOUTIAO, KUAISHOU
}
