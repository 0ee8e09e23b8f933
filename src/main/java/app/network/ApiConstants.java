/*
 * Base URLs and document links for the backend; the mutable useTestServer switches requests in
 * postData and the RequestFactory builders to testBaseUrl, read anew on each call.
 */
package app.network;

public class ApiConstants {
    public static String baseUrl = "https://api.service.example";
    public static String testBaseUrl = "https://test-api.service.example";
    public static String userAgreementUrl = "https://cdn-file.service.example/App/User%20service%20agreement.html";
    public static String privacyPolicyUrl = "https://cdn-file.service.example/App/Privacy%20policy.html";
    public static boolean useTestServer = false;

    public static String defaultAvatarUrl = "http://cdn-account.service.example/default_avatar.png";


}
