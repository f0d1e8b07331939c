package linguist.media.runtime;

/**
 * Builds message strings; the file name is wrapped in single quotes.
 */
public class MRErrors
{
	// Can't load media file
	public static String cantLoadMedia(String fileName)
    {
		return ("Can't load media file '" + fileName+ "'.");
	}

	// Media file not realized
	public static String notRealized(String fileName)
    {
		return ("Media file '" + fileName+ "' is not realized.");
	}
}
