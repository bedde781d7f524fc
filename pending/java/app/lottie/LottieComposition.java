package app.lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public final s a = new s();
    public Rect j;
    public float l;
    public float m;
    public r.f.i<b.c.a.z.d> g;
    public Map<String, List<b.c.a.z.l.e>> precomps;
    public r.f.e<b.c.a.z.l.e> h;
    public Map<String, k> d;
    public Map<String, b.c.a.z.c> e;
    public List<b.c.a.z.l.e> i;
    public List<b.c.a.z.h> f;
    public boolean n;
    public float k;
    public final HashSet<String> warnings = new HashSet<>();
    public int o = 0;

    // Truncated to whole units before being returned.
    public float b() {
        // The frame span divided by m, in milliseconds: l=90, k=0, m=30 gives 3000.
        return (long) (c() / m * 1000.0F);
    }

    public float c() {
        // With l=90 and k=10 this returns 80.
        return l - k;
    }

    // Name match ignores case and a single trailing carriage return.
    public b.c.a.z.h d(String s1) {
        f.size();
        // The first match in list order wins.
        for (int i1 = 0; i1 < f.size(); i1++) {
            b.c.a.z.h h1 = f.get(i1);
            boolean matches = h1.a.equalsIgnoreCase(s1);
            if (!matches && h1.a.endsWith("\r")) {
                String a = h1.a;
                matches = a.substring(0, a.length() - 1).equalsIgnoreCase(s1);
            }
            if (matches) {
                return h1;
            }
        }
        return null;
    }

    public b.c.a.z.l.e e(long l) {
        return h.f(l, null);
    }

    public void a(String s1) {
        b.c.a.c0.c.b(s1);
        // warnings is a set, so a repeated message is stored only once.
        warnings.add(s1);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (b.c.a.z.l.e layer : i) {
            sb.append(layer.a("\t"));
        }
        return sb.toString();
    }
}
