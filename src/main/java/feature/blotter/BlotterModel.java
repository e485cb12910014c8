package feature.blotter;

/**
 * The blotter's model of the session, a feature the program does not have yet (the blotter pages keep their own orders).
 */
public class BlotterModel
{
}
