package app.collections;

abstract class AbstractMapBase extends MapUtilities {

}
