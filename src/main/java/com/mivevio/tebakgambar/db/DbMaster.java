/*
 * Holds the game's built-in content and defaults as static data. listEssay builds ten levels named
 * LEVEL1 to LEVEL10 from fixed word arrays, and generate turns each word into an Essay together
 * with its level and its index inside that level. listLookup returns default name/value settings
 * as Lookup objects, the same pairs that DBSource.createLookup writes into the lookup table.
 * Nothing here touches the database, and each call builds new lists.
 */
package com.mivevio.tebakgambar.db;

import com.mivevio.tebakgambar.A;
import com.mivevio.tebakgambar.model.Essay;
import com.mivevio.tebakgambar.model.Lookup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.andengine.util.debug.Debug;

public class DbMaster
{

	/**
	 * Facebook permission names, kept as a static array.
	 */
	public static String[] facebook_permissions = new String[] { "user_about_me", "user_status", "read_stream", "publish_stream", "manage_pages" };

	public static List<Essay> listEssay()
	{
		List<Essay> l = new ArrayList<Essay>();
		// Words are lowercase here; DBSource.createEssay stores them unchanged and uppercases only
		// the copy used for the scrambled random column.
		String[] l1 = new String[]{ "gajah", "kucing", "semut", "lintah", "kelinci", "pantai", "laut", "durian", "bintang", "bulan", "renang", "payung", "helm", "awan", "balon", "pisau", "sangkar", "selang", "selimut", "sepatu", "appel", "bawang", "berlian", "catur", "celana", "kartu", "katak", "kunci", "labu", "lavender"};
		// Logs how many words each level contains, which helps when editing the arrays.
		Debug.i("JUMLAH LEVEL1 " + l1.length);
		generate(l, "LEVEL1", l1);
		
		String[] l2 = new String[]{ "anjing", "badak", "harimau", "beruang", "sapi", "coklat", "emas", "gitar", "bendera", "mawar", "air", "akar", "android", "angklung", "api", "sungai", "tablet", "tas", "teratai", "tongkat", "cengkeh", "dasi", "delima", "domba", "gugur", "lemon", "lipstik", "lobster", "mangga", "melon"};
		Debug.i("JUMLAH LEVEL2 " + l2.length);
		generate(l, "LEVEL2", l2);
		
		String[] l3 = new String[]{ "ayam", "ulat", "cacing", "serigala", "komodo", "golf", "bola", "badut", "daging", "surat", "bantal", "batik", "batu", "botol", "buku", "wortel", "bali", "bambu", "bumi", "cermin", "jagung", "jahe", "jari", "kacamata", "karpet", "bakso", "bis", "bonsai", "burger", "cabai"};
		Debug.i("JUMLAH LEVEL3 " + l3.length);
		generate(l, "LEVEL3", l3);
		
		String[] l4 = new String[]{ "kambing", "simpanse", "kerbau", "keledai", "gorilla", "granat", "tank", "peluru", "kayu", "keramik", "daun", "embun", "gelas", "guling", "handuk", "facebook", "gayung", "gedung", "gembok", "genteng", "sisir", "susu", "tanah", "teh", "terumbu", "cat", "dompet", "gandum", "jendela", "keju"};
		Debug.i("JUMLAH LEVEL4 " + l4.length);
		generate(l, "LEVEL4", l4);
		
		String[] l5 = new String[]{ "marmut", "kecoa", "bunglon", "angsa", "landak", "tangan", "topi", "bayi", "tidur", "obat", "jaket", "jembatan", "kabah", "kabel", "kentang", "gula", "gunung", "gurun", "hujan", "jantung", "tulang", "twitter", "uang", "udang", "waktu", "kerang", "kuaci", "kursi", "martabak", "mutiara"};
		Debug.i("JUMLAH LEVEL5 " + l5.length);
		generate(l, "LEVEL5", l5);
		
		String[] l6 = new String[]{ "ular", "jerapah", "cumi", "hiu", "elang", "pisang", "kelapa", "pulau", "ombak", "matahari", "pasir", "pedang", "pelangi", "penjara", "piano", "jarum", "jeruk", "kandang", "keset", "kopi", "mentimun", "mobil", "pasar", "paus", "pepaya", "nasi", "pare", "pilar", "pizza", "popok"};
		Debug.i("JUMLAH LEVEL6 " + l6.length);
		generate(l, "LEVEL6", l6);
		
		String[] l7 = new String[]{ "nyamuk", "gurita", "kepiting", "penyu", "tikus", "mata", "televisi", "tinju", "kamera", "meteor", "kereta", "ketupat", "kolam", "kompor", "lampu", "lemari", "lidah", "minyak", "pagar", "rambut", "pintu", "radio", "robot", "salju", "sendok", "pot", "remote", "roda", "sate", "taman"};
		Debug.i("JUMLAH LEVEL7 " + l7.length);
		generate(l, "LEVEL7", l7);
		
		String[] l8 = new String[]{ "tupai", "singa", "babi", "kuda", "merpati", "candi", "gereja", "sandal", "nanas", "tentara", "laptop", "lebah", "madu", "padi", "paku", "roti", "rusa", "sabun", "sawah", "semangka", "siput", "sofa", "tangga", "telinga", "topeng", "tambang", "telur", "terong", "tisue", "warna"};
		Debug.i("JUMLAH LEVEL8 " + l8.length);
		generate(l, "LEVEL8", l8);
		
		String[] l9 = new String[]{ "beras", "bulu", "cincin", "cinta", "dadu", "drum", "duri", "gawang", "jas", "jet", "kadal", "kaktus", "kalung", "kota", "lilin", "mahkota", "makan", "nikah", "pesawat", "peta", "petir", "pocong", "rumput", "somay", "sapu", "sulap", "sumur", "topan", "unta", "youtube"};
		Debug.i("JUMLAH LEVEL9 " + l9.length);
		generate(l, "LEVEL9", l9);
		
		String[] l10 = new String[]{ "anting", "aurora", "botak", "gelang", "bedak", "gergaji", "gigi", "jeans", "kado", "kain", "kardus", "kawat", "kubus", "kutu", "kutub", "lava", "lubang", "meja", "ondel", "palu", "patung", "permen", "pita", "sarung", "satelit", "tameng", "tebing", "teleskop", "tulip", "windows"};
		Debug.i("JUMLAH LEVEL10 " + l10.length);
		generate(l, "LEVEL10", l10);
		
		return l;
	}
	
	/**
	 * The index i restarts at 0 for each level and follows array order, so inserting or reordering
	 * a word changes the numbers of the words after it.
	 */
	public static void generate(List<Essay> l, String level, String[] arressay)
	{
		for(int i=0; i<arressay.length; i++)
			l.add(new Essay(level, arressay[i], i));
	}
	
	/**
	 * Default settings; all values are strings, including the numeric flags and counts.
	 */
	public static List<Lookup> listLookup()
	{
		List<Lookup> l = new ArrayList<Lookup>();
		l.add(new Lookup("Music", "1"));
		l.add(new Lookup("Sound", "1"));
		l.add(new Lookup("OpenPoint", "5"));
		l.add(new Lookup("FacebookAutologin", "0"));
		l.add(new Lookup("Rate", "0"));
		// The date is formatted at call time, so each call records the current day.
		l.add(new Lookup("LastDate", A.genT.format(new Date())));
		// LEVEL1 starts at "0" and every other level at "1".
		l.add(new Lookup("LEVEL1", "0"));
		l.add(new Lookup("LEVEL2", "1"));
		l.add(new Lookup("LEVEL3", "1"));
		l.add(new Lookup("LEVEL4", "1"));
		l.add(new Lookup("LEVEL5", "1"));
		l.add(new Lookup("LEVEL6", "1"));
		l.add(new Lookup("LEVEL7", "1"));
		l.add(new Lookup("LEVEL8", "1"));
		l.add(new Lookup("LEVEL9", "1"));
		l.add(new Lookup("LEVEL10", "1"));
		return l;
	}

}
