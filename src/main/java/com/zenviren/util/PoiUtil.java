/*
 * Reads Excel workbooks through the jxl library and turns chosen columns into lists of string maps
 * or a comma-joined string; it also makes zero-padded sequential names. Each reader opens the
 * workbook, walks rows up to a caller cap, skips rows whose key cell is empty, and closes the
 * workbook in finally. The quiz reader builds each row's options as a JSON array through the
 * private helpers.
 */
package com.zenviren.util;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class PoiUtil {
	/**
	 * Index is 1-based and padded to the digit count of n; n = 12 gives width 2, so blm01 through
	 * blm12.
	 */
	public static String[] getRandomName(int n){
		String[] names=new String[n];
		for (int i = 0; i < names.length; i++) {
			names[i]="blm"+frontCompWithZore(i+1,(String.valueOf(n).length()));
		}
		return names;
	}
	
	/**
	 * Pads through a %0Nd format; (7, 3) gives 007, while a wider number such as 123 with length 2
	 * is kept whole.
	 */
	public static String frontCompWithZore(int number,int formatLength)
	   {
	return String.format("%0" + formatLength + "d", number);
	   }

	public static List<Map<String,String>> getExcel(String path){		
		List<Map<String,String>> rst = new ArrayList<Map<String,String>>();
		Workbook workbook = null;
		Map<String,String> map = null;
		try {
			workbook = Workbook.getWorkbook(new File(path));
			Sheet sheet = workbook.getSheet(0); //获取第一个工作表
			// Scans at most rows 0 to 999 of the sheet. Rows with an empty nickname are
			// skipped.
			for (int i = 0; i < Math.min(1000, sheet.getRows()); i++) {
                //获取第每一行的单元格      
                Cell nickname = sheet.getCell(0,i);	
                // The column-count check keeps a single-column sheet from being asked for column
                // 1; pic then stays null and is left out of the map.
                Cell pic = sheet.getColumns() > 1 ? sheet.getCell(1,i) : null;	
                if(nickname != null && null != nickname.getContents() && !"".equals(nickname.getContents())){
	                map = new HashMap<String,String>();
	        		map.put("nickname", nickname.getContents());			
	
	                if(pic != null && null != pic.getContents() && !"".equals(pic.getContents())){
	                    map.put("pic", pic.getContents());			
	                }
	                rst.add(map);
                }
			}	
		} catch (IOException e) {
			// Failures are only printed; the caller gets the rows collected before the error,
			// possibly an empty list.
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		} finally {
			if(workbook != null) workbook.close();
		}
		return rst;
	}
	/**
	 * 问题,答案1,答案2,答案3,正确答案
	 */
	public static List<Map<String,String>> getXcxLibrary(String path, String type, int rows, int shtNum, int start){		
		// Columns 1 to 5 hold question, three answers and the correct letter; each kept row maps
		// sort_id to type, ask to the question, answer to the JSON options.
		List<Map<String,String>> rst = new ArrayList<Map<String,String>>();
		Workbook workbook = null;
		Map<String,String> map = null;
		try {
			workbook = Workbook.getWorkbook(new File(path));
			Sheet sheet = workbook.getSheet(shtNum); //获取指定工作表
			// rows is an exclusive row index clamped to the sheet, not a count; start 1 and rows
			// 10 read rows 1 through 9.
			for (int i = start; i < Math.min(rows, sheet.getRows()); i++) {
                //获取第每一行的单元格      
                Cell quest = sheet.getCell(1,i);
                Cell aswer1 = sheet.getCell(2,i);
                Cell aswer2 = sheet.getCell(3,i);
                Cell aswer3 = sheet.getCell(4,i);
                Cell rightAswer = sheet.getCell(5,i);
                if(quest != null && null != quest.getContents() && !"".equals(quest.getContents())){
	                map = new HashMap<String,String>();
	                map.put("sort_id", type);
	        		map.put("ask", quest.getContents());	
	        		map.put("answer", getGsonData(aswer1, aswer2, aswer3, rightAswer));
	        		rst.add(map);
                }
			}	
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		} finally {
			if(workbook != null) workbook.close();
		}
		return rst;
	}

	/**
	 * Joins non-empty column 0 values of the first rowNum rows with commas; cells a, empty, b give
	 * a,b, and no values gives an empty string.
	 */
	public static String getPhone(String path,int rowNum){		
		Workbook workbook = null;
		String rst="";
		try {
			workbook = Workbook.getWorkbook(new File(path));
			Sheet sheet = workbook.getSheet(0); //获取第一个工作表
			for (int i = 0; i < Math.min(rowNum, sheet.getRows()); i++) {
                //获取第每一行的单元格      
                Cell number = sheet.getCell(0,i);
                if(number != null && null != number.getContents() && !"".equals(number.getContents())){
                	if("".equals(rst)){
                		rst=number.getContents();
                	}else{
                		rst=rst+","+number.getContents();
                	}
	        		
	        			
                }
			}	
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		} finally {
			if(workbook != null) workbook.close();
		}
		return rst;
	}
	
	/**
	 * The first two options are always included, the third only when its cell is non-empty.
	 */
	private static String getGsonData(final Cell cell1,final Cell cell2,final Cell cell3,final Cell rightAnswer){
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> asMap = new HashMap<String, Object>();
		asMap.put("right", isRight(cell1, rightAnswer));
		asMap.put("answer", cell1.getContents());
		list.add(asMap);
		
		asMap = new HashMap<String, Object>();
		asMap.put("right", isRight(cell2, rightAnswer));
		asMap.put("answer", cell2.getContents());
		list.add(asMap);
		
		if(cell3 != null && null != cell3.getContents() && !"".equals(cell3.getContents())){
			asMap = new HashMap<String, Object>();
			asMap.put("right", isRight(cell3, rightAnswer));
			asMap.put("answer", cell3.getContents());
			list.add(asMap);
		}
		// The JSON is printed to standard output, then built a second time for the return value.
		System.out.println(new Gson().toJson(list));
		return new Gson().toJson(list);
	}
	
	/**
	 * Correctness is by position: the trimmed letter A, B or C must match column 2, 3 or 4, the
	 * answer columns of getXcxLibrary; B with a column 3 cell gives true.
	 */
	private static boolean isRight(final Cell answer,final Cell rightAnswer){
		int num = answer.getColumn();
		boolean flag = false;
		// The match is case-sensitive, so a lowercase letter marks every option false.
		String c = rightAnswer.getContents().trim();
		if("A".equals(c) && 2 == num){
			flag = true;
		}
		if("B".equals(c) && 3 == num){
			flag = true;
		}
		if("C".equals(c) && 4 == num){
			flag = true;
		}
		return flag;
	}
	
	public static void main(String[] args) {
		getPhone("E:\\精准.xls", 10);
	}
}
