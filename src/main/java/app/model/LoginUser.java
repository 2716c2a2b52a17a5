/*
 * Adds the two certification image values and five unread flags to the server's user data.
 * updateCertification refreshes the inherited certification fields together with the images. Each
 * flag is false until its setter is called.
 */
package app.model;

import com.evbevio.yundanche.ucenter.model.CertificationInfoResult;
import com.evbevio.yundanche.ucenter.model.UserResult;

/**
 * The stored login user: the server's user data plus client-side state (ID-card images and the
 * unread-message flags shown as red dots).
 */
public class LoginUser extends UserResult {
    /**
     * Image values as the certification answer gave them; null until set or copied in.
     */
    private String frontImage;
    private String backImage;
    /**
     * The flags are independent: hasNewMessage is not derived from the other four, so setting any
     * of those leaves it unchanged.
     */
    private boolean hasUserMessage;
    private boolean hasPurseMessage;
    private boolean hasFeedbackMessage;
    private boolean hasReportMessage;
    private boolean hasNewMessage;

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    /**
     * Copies the certification state the server answered into this user.
     */
    public void updateCertification(CertificationInfoResult result) {
        // Every value is copied as-is, so a null in the answer overwrites what was stored before.
        setCertSts(result.getCertSts());
        setRealName(result.getRealName());
        setIdCard(result.getIdCard());
        frontImage = result.getFrontImage();
        backImage = result.getBackImage();
    }

    public boolean hasUserMessage() {
        return hasUserMessage;
    }

    public void setHasUserMessage(boolean hasUserMessage) {
        this.hasUserMessage = hasUserMessage;
    }

    public boolean hasPurseMessage() {
        return hasPurseMessage;
    }

    public void setHasPurseMessage(boolean hasPurseMessage) {
        this.hasPurseMessage = hasPurseMessage;
    }

    public boolean hasFeedbackMessage() {
        return hasFeedbackMessage;
    }

    public void setHasFeedbackMessage(boolean hasFeedbackMessage) {
        this.hasFeedbackMessage = hasFeedbackMessage;
    }

    public boolean hasReportMessage() {
        return hasReportMessage;
    }

    public void setHasReportMessage(boolean hasReportMessage) {
        this.hasReportMessage = hasReportMessage;
    }

    public boolean hasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }
}
