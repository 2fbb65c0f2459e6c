package app.collections;

public abstract class ReadOnlyMap extends MapOperations {

}
