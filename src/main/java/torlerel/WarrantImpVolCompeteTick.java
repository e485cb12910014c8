package torlerel;

/**
 * The warrant implied volatility tag (391) as the registry names it; the decoder is
 * IbWarrantImpVolCompeteTick.
 */
public class WarrantImpVolCompeteTick extends IbWarrantImpVolCompeteTick
{
}
