package app.model;

/**
 * Common base of the table models.
 */
public abstract class BaseSelector
{
}
