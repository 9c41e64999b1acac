// Lock-cloud stand-in: platform data (country list, server time, the cid list, the NB-IoT platform addresses).
package server;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlatformApi {

    /** region (ISO 3166) and calling code; names come from the JDK in the language asked for */
    static final String COUNTRIES = "CN +86,HK +852,MO +853,TW +886,US +1,CA +1,GB +44,IE +353,DE +49,FR +33,"
            + "IT +39,ES +34,PT +351,NL +31,BE +32,LU +352,CH +41,AT +43,SE +46,NO +47,DK +45,FI +358,PL +48,"
            + "CZ +420,HU +36,GR +30,TR +90,RU +7,UA +380,IL +972,AE +971,SA +966,EG +20,ZA +27,NG +234,"
            + "KE +254,IN +91,PK +92,BD +880,LK +94,TH +66,VN +84,MY +60,SG +65,ID +62,PH +63,JP +81,KR +82,"
            + "AU +61,NZ +64,MX +52,BR +55,AR +54,CL +56,CO +57,PE +51";

    /** the NB-IoT operators whose platform the stand-in names, with the platform's port */
    static final String[] NB_OPERATORS = {"China Telecom", "China Mobile", "China Unicom"};
    static final int NB_PORT = 5683;

    /** the lock client ids this platform accepts: cid1, cid2, special string */
    static final Object[][] CIDS = {{1, 1, ""}, {1, 2, ""}};

    void addTo(Routes rt) {
        rt.add("/system/listCountry", this::countries);
        rt.add("/check/getServerDatetime", r -> Reply.ok().put("date", System.currentTimeMillis()));
        rt.add("/check/getCids", this::cids);
        rt.add("/check/getNbPlatformIpAndPort", this::nbPlatform);
    }

    static Locale locale(Req r) {
        String lang = r.str("language").isEmpty() ? r.header("language") : r.str("language");
        Locale l = Locale.forLanguageTag(lang.trim().replace('_', '-'));
        return l.getLanguage().isEmpty() ? Locale.ENGLISH : l;
    }

    /** the country list in the asked language, sorted by name, each with its index letter */
    private Reply countries(Req r) {
        Locale lang = locale(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String entry : COUNTRIES.split(",")) {
            String[] p = entry.split(" ");
            String name = new Locale("", p[0]).getDisplayCountry(lang);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", name);
            m.put("code", p[1]);
            // index letter without accents (Ä files under A)
            String first = Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
            m.put("group", first.toUpperCase(lang));
            list.add(m);
        }
        Collator c = Collator.getInstance(lang);
        list.sort((a, b) -> c.compare((String) a.get("name"), (String) b.get("name")));
        return Reply.ok().put("list", list);
    }

    private Reply cids(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] cid : CIDS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cid1", cid[0]);
            m.put("cid2", cid[1]);
            m.put("specialStr", cid[2]);
            list.add(m);
        }
        return Reply.ok().put("list", list);
    }

    /** each operator with the address the platform is reached at: this stand-in's own */
    private Reply nbPlatform(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String op : NB_OPERATORS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nbOperator", op);
            m.put("ip", LockCloud.ADDRESS);
            m.put("port", NB_PORT);
            list.add(m);
        }
        return Reply.ok().put("list", list);
    }
}
