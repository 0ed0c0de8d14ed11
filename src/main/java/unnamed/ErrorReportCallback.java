/*
 * Reacts to a feature check for one error-report JSON string. When the feature is enabled, it
 * parses the string into ErrorReportData and, if both b and c are non-null, passes a and the
 * report's string form to InstrumentUtility.f.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

public final class ErrorReportCallback implements FeatureManager.Callback {
    public final String reportJson;

    public ErrorReportCallback(String reportJson) {
        this.reportJson = reportJson;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        String reportJson = this.reportJson;
        int value = FacebookException.b;
        // When the feature is disabled the JSON is dropped without being parsed.
        if (enabled) {
            try {
                ErrorReportData errorReportData = new ErrorReportData(reportJson);
                // A report missing either b or c is skipped without being passed on.
                if (errorReportData.b != null && errorReportData.c != null) {
                    InstrumentUtility.f(errorReportData.a, errorReportData.toString());
                }
            }
            catch (Exception exception) {
                // errors are ignored
            }
        }
    }
}
