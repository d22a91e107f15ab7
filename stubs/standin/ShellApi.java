// Part of the stand-in backend: the endpoints of version update, push, web pages and scanning.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.Api.error;
import static standin.Api.map;

final class ShellApi {

    private ShellApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        // The installer file of a version in the versions table (its appAddress may point here:
        // .../api/appDownload?version=V). The stand-in has no release key, so the archive it builds is
        // unsigned: the app's signature check refuses it, as it must refuse any file not signed like itself.
        api.on("appDownload", r -> {
            Map<String, Object> v = s.find("versions", "version", r.p("version"));
            if (v == null) {
                return error("1", "没有这个版本");
            }
            s.insert("downloads", null, map("version", v.get("version"), "time", StartApi.now()));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"com.calvebex.artexhibition\" android:versionName=\"" + v.get("version") + "\"/>")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("assets/release-notes.txt"));
                zip.write(String.valueOf(v.get("content")).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        });
    }
}
