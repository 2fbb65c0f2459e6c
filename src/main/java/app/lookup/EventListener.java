package app.lookup;

public interface EventListener {

    void onEvent(EventSource persistent, String line);

}
