/*
 * Backend stand-in: the e-mail and text messages the company's servers send (activation links,
 * reset links, one-time passwords). The latest message to each address is written to
 * target/outbox/<address> (system property backend.outbox), where the person trying the app, or a
 * test, reads it as they would read their mail.
 */
package backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class Outbox {

    static void send(String to, String text) {
        File dir = new File(System.getProperty("backend.outbox", "target/outbox"));
        try {
            dir.mkdirs();
            Files.write(new File(dir, to).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot write to " + dir, e);
        }
        System.out.println("backend: message to " + to + ": " + text);
    }
}
