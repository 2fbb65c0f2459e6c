package app.collections;

public abstract class EmptyCollections extends SetOperations {

}
