/*
 * Stand-in for the phone + SMS code sign-in service used by LoginDialog; the real service is
 * unknown. It sends nothing: sendCode issues a random 6-digit code for the phone and keeps it in
 * memory, and login accepts only that code for that phone, once. Synchronous.
 */
package signin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SignInClient {

    public interface Callback {
        void onResult(boolean success, String message);
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Codes waiting to be used, by phone. */
    private static final Map<String, String> PENDING = new HashMap<>();
    /** The last code issued to each phone, as its inbox would show it. */
    private static final Map<String, String> INBOX = new HashMap<>();

    private SignInClient() {
    }

    /**
     * Issues a fresh code for params "phone", replacing any earlier one for that phone.
     */
    public static void sendCode(Map<String, Object> params, Callback cb) {
        String phone = stringParam(params, "phone");
        boolean sent;
        synchronized (SignInClient.class) {
            sent = !phone.isEmpty();
            if (sent) {
                String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
                PENDING.put(phone, code);
                INBOX.put(phone, code);
            }
        }
        if (cb != null) {
            cb.onResult(sent, sent ? "code sent" : "phone is required");
        }
    }

    /**
     * Succeeds only if params "code" equals the pending code for params "phone"; the code is then
     * used up.
     */
    public static void login(Map<String, Object> params, Callback cb) {
        String phone = stringParam(params, "phone");
        String code = stringParam(params, "code");
        boolean ok;
        synchronized (SignInClient.class) {
            String pending = PENDING.get(phone);
            ok = pending != null && pending.equals(code);
            if (ok) {
                PENDING.remove(phone);
            }
        }
        if (cb != null) {
            cb.onResult(ok, ok ? "logged in" : "wrong code");
        }
    }

    /**
     * The code last issued for the phone, or null if none was.
     */
    public static synchronized String issuedCode(String phone) {
        return phone == null ? null : INBOX.get(phone.trim());
    }

    private static String stringParam(Map<String, Object> params, String key) {
        if (params == null) {
            return "";
        }
        Object value = params.get(key);
        return value == null ? "" : value.toString().trim();
    }
}
