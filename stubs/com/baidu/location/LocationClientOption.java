// Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption), which
// no registry serves: the setters the app calls, under the SDK's names; none changes the stand-in.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void a(LocationMode mode) { }

    public void a(String coorType) { }

    public void a(int scanSpan) { }

    public void a(boolean b) { }

    public void a(int a, int b, int c) { }

    public void b(boolean b) { }

    public void c(boolean b) { }

    public void d(boolean b) { }

    public void e(boolean b) { }

    public void f(boolean b) { }

    public void g(boolean b) { }

    public void h(boolean b) { }

    public void h() { }

    public void i(boolean b) { }
}
