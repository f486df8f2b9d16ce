filebeat.inputs:
<#list inputList as input>
- type: log
  enabled: true
  paths:
    - ${input.path}
  ${input.includeLines}
  ${input.excludeLines}
  fields:
    source: ${input.source}
</#list>

output.elasticsearch:
  hosts: ${hosts}
  username: "${username}"
  password: "${password}"
  indices:
<#list indexList as index>
    - index: "${index.name}-${index.time}"
      when.equals:
        fields.source: "${index.source}"
</#list>

path.data: ${dataPath}
path.logs: ${logsPath}
