/*
 * Filters text for sensitive words and keeps an in-memory keyword seeker in step with the stored
 * word rows. At construction every stored word is loaded into one KWSeeker registered under
 * wordType1, and ft runs replaceWords on that seeker. The insert, delete and update overrides
 * change the seeker together with the database row, so a word change takes effect without a
 * restart.
 */
package com.zenviren.service.impl

import com.zenviren.entity.SensitiveWords
import com.zenviren.mapper.SensitiveWordsMapper
import com.zenviren.service.SensitiveWordsService
import com.hlin.sensitive.KWSeeker
import com.hlin.sensitive.KWSeekerManage
import com.hlin.sensitive.KeyWord
import com.selderen.core.json.EmptyException
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class SensitiveWordsServiceImpl @Autowired constructor(mapper: SensitiveWordsMapper) : BaseServiceImpl<SensitiveWords>(mapper), SensitiveWordsService {
    val wordType1 = "sensitive-word-1"
    lateinit var kwSeekerManage: KWSeekerManage
    init {
        val kws = HashSet<KeyWord>()
        // Runs in the constructor, so the mapper must be able to query when the bean is created;
        // each row is read by destructuring its first component.
        mapper.selectAll().forEach { (word) ->
            kws.add(KeyWord(word))
        }
        val seeker1 = KWSeeker(kws)
        val seekers = HashMap<String, KWSeeker>()
        seekers.set(wordType1, seeker1)
        kwSeekerManage = KWSeekerManage(seekers)
    }
    override fun findWordById(id: Long): String {
        // Throws EmptyException when the row's word is null.
        return selectByPrimaryKey(id).word ?: throw EmptyException("关键字不存在")
    }

    override fun ft(str: String): String {
        val seeker = kwSeekerManage.getKWSeeker(wordType1)
        return seeker.replaceWords(str)
    }

    /**
     *添加关键字
     * @param str
     */
    private fun addWord(str: String) {
        kwSeekerManage.getKWSeeker(wordType1).addWord(arrayOf(KeyWord(str)))
    }

    /**
     * 删除关键字
     * @param str
     */
    private fun deleteWord(str: String) {
        kwSeekerManage.getKWSeeker(wordType1).remove(str)
    }

    override fun insert(record: SensitiveWords?): Int {
        val i = super.insert(record)
        // The seeker changes only after super.insert returns, so an insert that throws leaves it
        // untouched; a null record or null word throws here after the insert.
        this.addWord(record!!.word!!)
        return i
    }

    override fun deleteByPrimaryKey(key: Any?): Int {
        // The old word must be read before super.deleteByPrimaryKey removes the row it comes from;
        // a key that is not a Long fails the cast.
        this.deleteWord(this.findWordById(key as Long))
        return super.deleteByPrimaryKey(key)
    }

    override fun updateByPrimaryKey(record: SensitiveWords?): Int {
        // The stored word is read before the update so that the seeker drops the old word and adds
        // the new one.
        this.deleteWord(this.findWordById(record!!.id))
        this.addWord(record.word!!)
        return super.updateByPrimaryKey(record)
    }

    override fun updateByPrimaryKeySelective(record: SensitiveWords?): Int {
        // A null word leaves the seeker as it is, and only the database update runs.
        record!!.word?.let {
            this.deleteWord(this.findWordById(record.id))
            this.addWord(it)
        }
        return super.updateByPrimaryKeySelective(record)
    }
}
