/*
 * Backend stand-in: complaints, enquiries, emergencies and suggestions (the Cupola ticket vendor's JSON, the
 * CupolaSuggCompEF.cfc operations, the Topaz status calls).
 */
package backend;

final class YourVoice {

    static void register() {
    }
}
