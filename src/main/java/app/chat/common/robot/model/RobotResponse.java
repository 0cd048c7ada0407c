package app.chat.common.robot.model;

/** A robot message's response text, as the chat robot attachment carries it. */
public class RobotResponse {
    private final String response;

    public RobotResponse(String response) {
        this.response = response;
    }

    /**
     * The text exactly as passed to the constructor, null included.
     */
    public String getResponse() {
        return response;
    }
}
