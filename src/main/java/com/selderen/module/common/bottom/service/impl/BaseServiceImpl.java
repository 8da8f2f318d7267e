/*
 * Generic service that implements the project Mapper by forwarding to an injected mapper, so a
 * subclass such as RegionCityService supplies only its mapper and entity type. Before delegating,
 * insert paths stamp the creation and update times and update paths stamp the update time; other
 * calls pass straight through. Examples use the entity type resolved from the subclass, and the
 * current user comes from the request bound to the calling thread.
 */
package com.selderen.module.common.bottom.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selderen.core.json.ServletThreadLocal;
import com.selderen.core.mybatis.mapper.Paging;
import com.selderen.module.common.bottom.entity.Base;
import com.selderen.module.common.mybatis.mapper.Mapper;
import com.selderen.module.common.service.UserTokenService;
import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.web.util.WebUtils;
import tk.mybatis.mapper.entity.Example;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 服务基类: 委托 tk.mybatis 通用 Mapper 完成增删改查, 插入/更新时填写时间,
 * 并提供 Example、分页、批量更新与当前登录用户
 */
public class BaseServiceImpl<T> implements Mapper<T> {
	protected final Logger log = LoggerFactory.getLogger(getClass());
	protected Mapper<T> mapper;
	@Autowired
	private UserTokenService userTokenService;

	public BaseServiceImpl(Mapper<T> mapper) {
		this.mapper = mapper;
	}

	/**
	 * Resolves T from the subclass declaration, for example RegionCity for RegionCityService; T
	 * must be concrete there, otherwise this returns null.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> entityClass() {
		return (Class<T>) GenericTypeResolver.resolveTypeArgument(getClass(), BaseServiceImpl.class);
	}

	@Override
	public Example getExample() {
		return new Example(entityClass());
	}

	/**
	 * Only Base subclasses are stamped. Inserts keep a creation time the caller already set, while
	 * the update time is overwritten on every call.
	 */
	private void stamp(T record, boolean add) {
		if (record instanceof Base) {
			Base b = (Base) record;
			Date now = new Date();
			if (add && b.getGmtDatetime() == null) b.setGmtDatetime(now);
			b.setUptDatetime(now);
		}
	}

	/** 当前请求的 HTTP 请求 */
	public HttpServletRequest getRequest() {
		return ServletThreadLocal.getRequest();
	}

	/** 当前请求的 HTTP 响应 */
	public HttpServletResponse getResponse() {
		return ServletThreadLocal.getResponse();
	}

	/** 当前登录用户: 请求头或 cookie 中的 token 对应的用户 id, 未登录为 null */
	@Override
	public Long getUserId() {
		HttpServletRequest request = getRequest();
		// No bound request, such as a thread without copied attributes, means no user.
		if (request == null) return null;
		String token = request.getHeader("token");
		Cookie cookie = WebUtils.getCookie(request, "token");
		// The token header wins over the cookie from SourceType.addLoginCookie; a header that is
		// present but empty is not replaced and resolves to null.
		if (token == null && cookie != null) token = cookie.getValue();
		return userTokenService.getUserId(token);
	}

	public void startPage(Paging paging) {
		// PageHelper pages only the next query on this thread, so nothing may be queried between
		// this call and the intended select.
		PageHelper.startPage(paging.getPageNum(), paging.getPageSize());
	}

	@Override
	public List<T> selectsByIds(List<Long> ids) {
		// Null or empty ids return a new list without a query; the rows need not follow the order
		// of ids.
		if (ids == null || ids.isEmpty()) return new ArrayList<>();
		Example example = getExample();
		example.createCriteria().andIn("id", ids);
		return new ArrayList<>(mapper.selectByExample(example));
	}

	@Override
	public T selectFirst(T record) {
		// Page 1 of size 1 without a count query, so at most one row is read; unlike selectOne,
		// several matches do not fail.
		PageHelper.startPage(1, 1, false);
		List<T> list = mapper.select(record);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<T> selects(T record, Example example) {
		if (example.getOredCriteria().isEmpty()) example.createCriteria();
		// The record's non-null fields are ANDed into every OR branch, so with record x, (a OR b)
		// becomes (a AND x) OR (b AND x); the passed Example is changed in place.
		example.getOredCriteria().forEach(c -> c.andEqualTo(record));
		return mapper.selectByExample(example);
	}

	@Override
	public PageInfo<T> selectPage(Example example, Paging paging) {
		startPage(paging);
		return new PageInfo<>(mapper.selectByExample(example));
	}

	@Override
	public PageInfo<T> selectPage(Example example, T record, Paging paging) {
		startPage(paging);
		return new PageInfo<>(selects(record, example));
	}

	@Override
	public int update(T set, T where) {
		Example example = getExample();
		// The non-null fields of where become the conditions and the non-null fields of set become
		// the values; stamping set gives every matched row a new update time.
		example.createCriteria().andEqualTo(where);
		stamp(set, false);
		return mapper.updateByExampleSelective(set, example);
	}

	@Override
	public int updates(List<T> records) {
		int sum = 0;
		// Runs one statement per record by primary key; the sum counts affected rows.
		for (T record : records) sum += updateByPrimaryKeySelective(record);
		return sum;
	}

	@Override
	public T selectOne(T record) {
		return mapper.selectOne(record);
	}

	@Override
	public List<T> select(T record) {
		return mapper.select(record);
	}

	@Override
	public List<T> selectAll() {
		return mapper.selectAll();
	}

	@Override
	public int selectCount(T record) {
		return mapper.selectCount(record);
	}

	@Override
	public T selectByPrimaryKey(Object key) {
		return mapper.selectByPrimaryKey(key);
	}

	/** 按主键读一行并锁住到事务结束: 事务里先读后写的计数用它, 同时改同一行的请求依次进行, 不丢更新 */
	public T selectByPrimaryKeyForUpdate(Object key) {
		Example example = getExample();
		// Under autocommit the lock ends with the statement, so callers need an open transaction
		// for it to last.
		example.setForUpdate(true);
		example.createCriteria().andEqualTo("id", key);
		return selectOneByExample(example);
	}

	@Override
	public boolean existsWithPrimaryKey(Object key) {
		return mapper.existsWithPrimaryKey(key);
	}

	@Override
	public int insert(T record) {
		stamp(record, true);
		return mapper.insert(record);
	}

	@Override
	public int insertSelective(T record) {
		stamp(record, true);
		return mapper.insertSelective(record);
	}

	@Override
	public int insertList(List<T> recordList) {
		recordList.forEach(r -> stamp(r, true));
		return mapper.insertList(recordList);
	}

	@Override
	public int save(T record) {
		stamp(record, true);
		return mapper.save(record);
	}

	@Override
	public int updateByPrimaryKey(T record) {
		// Writes every column, so null fields, the creation time included, overwrite stored
		// values; updateByPrimaryKeySelective skips nulls.
		stamp(record, false);
		return mapper.updateByPrimaryKey(record);
	}

	@Override
	public int updateByPrimaryKeySelective(T record) {
		stamp(record, false);
		return mapper.updateByPrimaryKeySelective(record);
	}

	@Override
	public int delete(T record) {
		return mapper.delete(record);
	}

	@Override
	public int deleteByPrimaryKey(Object key) {
		return mapper.deleteByPrimaryKey(key);
	}

	@Override
	public List<T> selectByExample(Object example) {
		return mapper.selectByExample(example);
	}

	@Override
	public T selectOneByExample(Object example) {
		return mapper.selectOneByExample(example);
	}

	@Override
	public int selectCountByExample(Object example) {
		return mapper.selectCountByExample(example);
	}

	@Override
	public int deleteByExample(Object example) {
		return mapper.deleteByExample(example);
	}

	@Override
	public int updateByExample(T record, Object example) {
		stamp(record, false);
		return mapper.updateByExample(record, example);
	}

	@Override
	public int updateByExampleSelective(T record, Object example) {
		stamp(record, false);
		return mapper.updateByExampleSelective(record, example);
	}

	@Override
	public List<T> selectByExampleAndRowBounds(Object example, RowBounds rowBounds) {
		return mapper.selectByExampleAndRowBounds(example, rowBounds);
	}

	@Override
	public List<T> selectByRowBounds(T record, RowBounds rowBounds) {
		return mapper.selectByRowBounds(record, rowBounds);
	}
}
