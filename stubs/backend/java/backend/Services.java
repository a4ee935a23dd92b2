/*
 * Backend stand-in: service requests (move-in, move-out and clearance, refunds, no-liability certificate, meter
 * testing and shifting, temporary connection, permanent disconnection, rate category, ownership
 * change, follow-ups), their REST JSON methods and the multipart file uploads.
 */
package backend;

final class Services {

    static void register() {
    }
}
