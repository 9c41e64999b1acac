// Lock-cloud stand-in: uploads (the upload token, the cloud-storage form upload, the public file host, the old head-image upload).
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Issues upload tokens, accepts form uploads to the storage hosts, serves stored files back, and
 * handles the old head-image upload. A token is the access key, an HMAC-SHA1 signature and a
 * url-safe base64 JSON policy. formUpload re-signs the policy part and compares the result with
 * the signature, then checks the deadline and an optional CRC32. It stores the bytes in
 * Store.files under the given key, or under the content hash when no key is sent. The file host
 * returns those bytes by path, with a content type taken from the file extension.
 */
final class UploadApi {

    /** where uploaded files are read back (the app prefixes it to the object key) */
    static final String FILE_HOST = "uploads.example";
    /** the old head-image upload */
    static final String HEAD_HOST = "www.upload-server.example";
    /** the form-upload hosts of the storage SDK's zone 0 (FixedZone.zone0), tried in this order */
    static final String[] STORAGE_HOSTS = {"upload.qiniup.com", "upload-jjh.qiniup.com", "upload-xs.qiniup.com",
            "up.qiniup.com", "up-jjh.qiniup.com", "up-xs.qiniup.com", "upload.qbox.me", "up.qbox.me"};

    static final String ACCESS_KEY = "lockcloud";
    static final String BUCKET = "uploads";
    static final long TOKEN_LIFE_S = 3600;

    private final Store s;
    private final byte[] secret;

    UploadApi(Store store) {
        this.s = store;
        // The signing secret is drawn fresh for each instance, so tokens issued before a restart
        // fail the check; the real storage service signs with the account's fixed secret key.
        this.secret = store.randomHex(20).getBytes(StandardCharsets.US_ASCII);
    }

    void addTo(Routes rt) {
        rt.user("/user/getUpToken", this::upToken);
        for (String host : STORAGE_HOSTS) {
            rt.add(host, "/", this::formUpload);
        }
        rt.add(FILE_HOST, "*", this::file);
        rt.add(HEAD_HOST, "/upload/uploadHeadImage", this::headImage);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private String sign(String encodedPolicy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        return b64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.US_ASCII)));
    }

    /** type 1 repair pictures, 2 portraits: a token signed for an hour and the folder to use */
    private Reply upToken(Req r, Store.User u) throws Exception {
        String dir;
        switch (r.str("type")) {
            case "1":
                dir = "repair";
                break;
            case "2":
                dir = "portrait";
                break;
            default:
                return Reply.error(Reply.BAD_ARGUMENT, "Unknown upload type " + r.str("type") + ".");
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_LIFE_S);
        policy.addProperty("uid", u.uid);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return Reply.ok().put("upToken", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded).put("dir", dir);
    }

    private static Reply storageError(int status, String error) {
        byte[] b = Reply.GSON.toJson(Map.of("error", error)).getBytes(StandardCharsets.UTF_8);
        return Reply.raw(status, "application/json", b);
    }

    /** the storage service's hash of a file: 4 MB blocks, SHA-1, url-safe base64 */
    static String etag(byte[] data) throws Exception {
        int block = 4 * 1024 * 1024;
        if (data.length <= block) {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(sha, 0, out, 1, 20);
            return b64(out);
        }
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        for (int i = 0; i < data.length; i += block) {
            all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
        }
        byte[] out = new byte[21];
        out[0] = (byte) 0x96;
        System.arraycopy(all.digest(), 0, out, 1, 20);
        return b64(out);
    }

    /** multipart fields token, key, crc32 and file; answers {hash, key} the way the storage SDK reads it */
    private Reply formUpload(Req r) throws Exception {
        if (!"POST".equals(r.method)) {
            return storageError(405, "only POST is accepted");
        }
        String[] token = r.str("token").split(":");
        if (token.length != 3 || !ACCESS_KEY.equals(token[0]) || !sign(token[2]).equals(token[1])) {
            return storageError(401, "bad token");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return storageError(401, "expired token");
        }
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) {
            return storageError(400, "file is empty");
        }
        if (r.has("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(data);
            if (!String.valueOf(crc.getValue()).equals(r.str("crc32"))) {
                return storageError(406, "crc32 not match");
            }
        }
        String hash = etag(data);
        String key = r.has("key") ? r.str("key") : hash;
        s.files.put(key, data);
        s.fileTypes.put(key, contentType(key));
        LockCloud.log("stored " + data.length + " bytes as http://" + FILE_HOST + "/" + key);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("hash", hash);
        body.put("key", key);
        return Reply.raw(200, "application/json", Reply.GSON.toJson(body).getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", s.randomHex(8));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return n.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    /** GET http://uploads.example/<key>: a file uploaded before */
    private Reply file(Req r) {
        String key = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        byte[] data = s.files.get(key);
        if (data == null) {
            return Reply.raw(404, "text/plain", ("no file " + key).getBytes(StandardCharsets.UTF_8));
        }
        return Reply.raw(200, s.fileTypes.get(key), data);
    }

    /** multipart type, uid, fix and file; answers XML with ret (1 stored) and headurl */
    private Reply headImage(Req r) {
        byte[] data = r.files.get("file");
        Store.User u = s.users.get(r.num("uid", 0));
        String xml;
        if (data == null || data.length == 0 || u == null) {
            xml = "<upload><ret>0</ret></upload>";
        } else {
            String key = "head/" + u.uid + System.currentTimeMillis() + r.str("fix");
            s.files.put(key, data);
            s.fileTypes.put(key, contentType(key));
            u.headUrl = "http://" + FILE_HOST + "/" + key;
            xml = "<upload><ret>1</ret><headurl>" + u.headUrl + "</headurl></upload>";
        }
        return Reply.raw(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }
}
